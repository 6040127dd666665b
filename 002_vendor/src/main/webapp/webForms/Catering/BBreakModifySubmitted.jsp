<html>
<head><title>Breakfast Break</title></head>
<body>
<h2>Breakfast Break</h2>
<p>Your modified request has been submitted. The new quote will be e-mailed to you.</p>
</body>
</html>
