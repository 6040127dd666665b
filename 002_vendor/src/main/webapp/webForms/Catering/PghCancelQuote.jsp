<html>
<head><title>Pittsburgh Catering</title></head>
<body>
<h2>Pittsburgh Catering</h2>
<p>Your order has been cancelled. A cancellation e-mail is on its way.</p>
</body>
</html>
