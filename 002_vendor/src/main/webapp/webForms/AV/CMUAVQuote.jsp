<% String vendorID = "AV1", vendorName = "CMU Audio Visual Services", type = "audioVisual", form = "AVForm.htm";
   boolean review = false; %>
<%@ include file="../QuoteSteps.jspf" %>
