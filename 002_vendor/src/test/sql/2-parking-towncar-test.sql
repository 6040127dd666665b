-- One stored parking request and one town-car request for ParkingTowncarTest.
INSERT INTO parkingRequests (uniqueID, eventTitle, eventLocation, eventDate, contactFirstName,
    contactLastName, contactPhone, contactEmail, numParkingSpaces, parkingLocation,
    validationPasses, numValidationPasses, trafficGuard, calculatedQuote, quoteID)
VALUES (9001, 'Open House', 'Wean Hall', '2005-11-14', 'Pat', 'Lee', '412-555-0100',
    'pat@radar.example', '12', 'East Garage', 'Yes', '4', 'Yes', '215', 'parking9001');

INSERT INTO towncarRequests (uniqueID, eventTitle, eventLocation, eventDate, contactFirstName,
    contactLastName, contactPhone, contactEmail, passengerFirstName, passengerLastName,
    pickupStreet, pickupCity, pickupState, pickupPhone, dropoffStreet, dropoffCity, dropoffState,
    dropoffPhone, pickupTime, arrivalTime, airportPickup, airline, flightNumber,
    flightArrivalTime, flightDepartureCity, quote1, quote2, quote3, quoteID)
VALUES (9002, 'Open House', 'Wean Hall', '2005-11-14', 'Pat', 'Lee', '412-555-0100',
    'pat@radar.example', 'Kim', 'Ray', '1 Airport Blvd', 'Pittsburgh', 'PA', '412-555-0101',
    '5000 Forbes Ave', 'Pittsburgh', 'PA', '412-555-0102', '9:00', '11:30', 'Yes', 'US Air',
    '123', '8:45', 'Boston', '165', '130', '180', 'towncar9002');

ALTER SEQUENCE vendor_order_seq RESTART WITH 9003;
