<% String vendorID = "security", vendorName = "Carnegie Mellon Security", type = "security", form = "securityForm.htm";
   boolean review = false; %>
<%@ include file="../QuoteSteps.jspf" %>
