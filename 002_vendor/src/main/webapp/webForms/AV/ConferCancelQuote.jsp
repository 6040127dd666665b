<html>
<head><title>Confer.net Services</title></head>
<body>
<h2>Confer.net Services</h2>
<p>Your order has been cancelled. A cancellation e-mail is on its way.</p>
</body>
</html>
