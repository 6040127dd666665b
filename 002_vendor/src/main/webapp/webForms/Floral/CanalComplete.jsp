<html>
<head><title>Canal Street Ltd.</title></head>
<body>
<h2>Canal Street Ltd.</h2>
<p>Your quote has been accepted. A confirmation e-mail is on its way.</p>
</body>
</html>
