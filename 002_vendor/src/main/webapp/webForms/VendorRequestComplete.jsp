<html>
<head><title>Request submitted</title></head>
<body>
<h2>Request submitted</h2>
<p>Thank you. Each vendor you chose will e-mail you a quote.</p>
</body>
</html>
