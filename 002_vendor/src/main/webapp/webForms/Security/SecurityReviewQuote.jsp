<% String vendorID = "security", vendorName = "Carnegie Mellon Security", type = "security", form = "securityForm.htm";
   boolean review = true; %>
<%@ include file="../QuoteSteps.jspf" %>
