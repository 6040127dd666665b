<html>
<head><title>Maximal Foods</title></head>
<body>
<h2>Maximal Foods</h2>
<p>Your quote has been accepted. A confirmation e-mail is on its way.</p>
</body>
</html>
