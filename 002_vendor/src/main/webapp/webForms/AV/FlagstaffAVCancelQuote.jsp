<html>
<head><title>Flagstaff Hotel</title></head>
<body>
<h2>Flagstaff Hotel</h2>
<p>Your order has been cancelled. A cancellation e-mail is on its way.</p>
</body>
</html>
