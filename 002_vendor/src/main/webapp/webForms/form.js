// Shared by the request forms: stamps the page load and submit times, and when the page was
// opened with quoteModification=yes and a quoteID (the Modify link), sends both along.
window.onload = function () {
    var f = document.forms[0], q = new URLSearchParams(location.search);
    f.pageLoad.value = new Date().toISOString();
    if (q.get("quoteModification") == "yes" && q.get("quoteID")) {
        f.quoteModification.disabled = f.quoteID.disabled = false;
        f.quoteID.value = q.get("quoteID");
    }
    f.onsubmit = function () { f.pageSubmit.value = new Date().toISOString(); };
};
