<html>
<head><title>CMU Audio Visual Services</title></head>
<body>
<h2>CMU Audio Visual Services</h2>
<p>Your modified request has been submitted. The new quote will be e-mailed to you.</p>
</body>
</html>
