<html>
<head><title>Classic Rentals, Inc</title></head>
<body>
<h2>Classic Rentals, Inc</h2>
<p>Your order has been cancelled. A cancellation e-mail is on its way.</p>
</body>
</html>
