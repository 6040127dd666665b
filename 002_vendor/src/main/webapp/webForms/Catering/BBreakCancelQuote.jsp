<html>
<head><title>Breakfast Break</title></head>
<body>
<h2>Breakfast Break</h2>
<p>Your order has been cancelled. A cancellation e-mail is on its way.</p>
</body>
</html>
