<html>
<head><title>Canal Street Ltd.</title></head>
<body>
<h2>Canal Street Ltd.</h2>
<p>Your modified request has been submitted. The new quote will be e-mailed to you.</p>
</body>
</html>
