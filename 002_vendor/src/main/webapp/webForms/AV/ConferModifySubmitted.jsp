<html>
<head><title>Confer.net Services</title></head>
<body>
<h2>Confer.net Services</h2>
<p>Your modified request has been submitted. The new quote will be e-mailed to you.</p>
</body>
</html>
