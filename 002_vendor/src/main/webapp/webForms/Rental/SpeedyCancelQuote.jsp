<html>
<head><title>Speedy Delivery Rentals</title></head>
<body>
<h2>Speedy Delivery Rentals</h2>
<p>Your order has been cancelled. A cancellation e-mail is on its way.</p>
</body>
</html>
