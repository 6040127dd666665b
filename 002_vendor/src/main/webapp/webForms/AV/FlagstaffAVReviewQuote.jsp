<% String vendorID = "AV3", vendorName = "Flagstaff Hotel", type = "audioVisual", form = "AVForm.htm";
   boolean review = true; %>
<%@ include file="../QuoteSteps.jspf" %>
