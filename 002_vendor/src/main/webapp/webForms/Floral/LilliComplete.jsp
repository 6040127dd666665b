<html>
<head><title>Lilli Festivale</title></head>
<body>
<h2>Lilli Festivale</h2>
<p>Your quote has been accepted. A confirmation e-mail is on its way.</p>
</body>
</html>
