<html>
<head><title>Adams House of Flowers</title></head>
<body>
<h2>Adams House of Flowers</h2>
<p>Your order has been cancelled. A cancellation e-mail is on its way.</p>
</body>
</html>
