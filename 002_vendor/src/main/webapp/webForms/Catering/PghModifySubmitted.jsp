<html>
<head><title>Pittsburgh Catering</title></head>
<body>
<h2>Pittsburgh Catering</h2>
<p>Your modified request has been submitted. The new quote will be e-mailed to you.</p>
</body>
</html>
