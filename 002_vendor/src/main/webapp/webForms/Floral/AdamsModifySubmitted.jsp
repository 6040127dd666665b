<html>
<head><title>Adams House of Flowers</title></head>
<body>
<h2>Adams House of Flowers</h2>
<p>Your modified request has been submitted. The new quote will be e-mailed to you.</p>
</body>
</html>
