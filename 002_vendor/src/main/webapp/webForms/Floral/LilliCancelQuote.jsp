<html>
<head><title>Lilli Festivale</title></head>
<body>
<h2>Lilli Festivale</h2>
<p>Your order has been cancelled. A cancellation e-mail is on its way.</p>
</body>
</html>
