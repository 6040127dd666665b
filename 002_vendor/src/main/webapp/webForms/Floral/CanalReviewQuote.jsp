<% String vendorID = "floral2", vendorName = "Canal Street Ltd.", type = "floral", form = "FloralForm.htm";
   boolean review = true; %>
<%@ include file="../QuoteSteps.jspf" %>
