<html>
<head><title>Maximal Foods</title></head>
<body>
<h2>Maximal Foods</h2>
<p>Your order has been cancelled. A cancellation e-mail is on its way.</p>
</body>
</html>
