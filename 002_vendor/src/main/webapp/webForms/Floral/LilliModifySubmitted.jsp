<html>
<head><title>Lilli Festivale</title></head>
<body>
<h2>Lilli Festivale</h2>
<p>Your modified request has been submitted. The new quote will be e-mailed to you.</p>
</body>
</html>
