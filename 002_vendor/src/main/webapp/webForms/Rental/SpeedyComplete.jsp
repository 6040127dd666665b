<html>
<head><title>Speedy Delivery Rentals</title></head>
<body>
<h2>Speedy Delivery Rentals</h2>
<p>Your quote has been accepted. A confirmation e-mail is on its way.</p>
</body>
</html>
