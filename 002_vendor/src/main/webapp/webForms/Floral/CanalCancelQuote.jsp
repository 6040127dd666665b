<html>
<head><title>Canal Street Ltd.</title></head>
<body>
<h2>Canal Street Ltd.</h2>
<p>Your order has been cancelled. A cancellation e-mail is on its way.</p>
</body>
</html>
