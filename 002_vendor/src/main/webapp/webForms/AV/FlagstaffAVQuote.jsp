<% String vendorID = "AV3", vendorName = "Flagstaff Hotel", type = "audioVisual", form = "AVForm.htm";
   boolean review = false; %>
<%@ include file="../QuoteSteps.jspf" %>
