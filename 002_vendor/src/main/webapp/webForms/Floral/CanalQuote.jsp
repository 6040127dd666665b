<% String vendorID = "floral2", vendorName = "Canal Street Ltd.", type = "floral", form = "FloralForm.htm";
   boolean review = false; %>
<%@ include file="../QuoteSteps.jspf" %>
