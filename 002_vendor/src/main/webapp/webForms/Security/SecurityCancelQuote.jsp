<html>
<head><title>Carnegie Mellon Security</title></head>
<body>
<h2>Carnegie Mellon Security</h2>
<p>Your order has been cancelled. A cancellation e-mail is on its way.</p>
</body>
</html>
