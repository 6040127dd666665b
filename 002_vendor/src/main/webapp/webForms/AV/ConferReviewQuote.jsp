<% String vendorID = "AV2", vendorName = "Confer.net Services", type = "audioVisual", form = "AVForm.htm";
   boolean review = true; %>
<%@ include file="../QuoteSteps.jspf" %>
