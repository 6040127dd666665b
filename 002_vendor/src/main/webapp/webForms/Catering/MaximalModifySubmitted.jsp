<html>
<head><title>Maximal Foods</title></head>
<body>
<h2>Maximal Foods</h2>
<p>Your modified request has been submitted. The new quote will be e-mailed to you.</p>
</body>
</html>
