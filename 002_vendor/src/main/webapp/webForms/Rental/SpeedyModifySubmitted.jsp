<html>
<head><title>Speedy Delivery Rentals</title></head>
<body>
<h2>Speedy Delivery Rentals</h2>
<p>Your modified request has been submitted. The new quote will be e-mailed to you.</p>
</body>
</html>
