<html>
<head><title>Breakfast Break</title></head>
<body>
<h2>Breakfast Break</h2>
<p>Your quote has been accepted. A confirmation e-mail is on its way.</p>
</body>
</html>
