-- Parking and town-car requests, and the rates ParkingQuote and TowncarQuote read from row id 1.

CREATE TABLE parkingRequests (
    uniqueID integer PRIMARY KEY DEFAULT nextval('vendor_order_seq'),
    pageLoaded varchar(100), pageSubmitted varchar(100),
    eventTitle varchar(200), eventLocation varchar(200), eventDate varchar(20),
    contactFirstName varchar(100), contactLastName varchar(100), contactPhone varchar(30),
    contactEmail varchar(100),
    numParkingSpaces varchar(10), parkingLocation varchar(200),
    validationPasses varchar(10), numValidationPasses varchar(10), trafficGuard varchar(10),
    calculatedQuote varchar(20),
    quoteID varchar(50), quoteAccepted text
);

CREATE TABLE towncarRequests (
    uniqueID integer PRIMARY KEY DEFAULT nextval('vendor_order_seq'),
    pageLoaded varchar(100), pageSubmitted varchar(100),
    eventTitle varchar(200), eventLocation varchar(200), eventDate varchar(20),
    contactFirstName varchar(100), contactLastName varchar(100), contactPhone varchar(30),
    contactEmail varchar(100),
    towncarService1 varchar(20), towncarService2 varchar(20), towncarService3 varchar(20),
    passengerFirstName varchar(100), passengerLastName varchar(100),
    pickupStreet varchar(200), pickupCity varchar(100), pickupState varchar(20), pickupPhone varchar(30),
    dropoffStreet varchar(200), dropoffCity varchar(100), dropoffState varchar(20), dropoffPhone varchar(30),
    pickupTime varchar(20), arrivalTime varchar(20), airportPickup varchar(10),
    airline varchar(100), flightNumber varchar(20), flightArrivalTime varchar(20),
    flightDepartureCity varchar(100),
    quote1 varchar(20), quote2 varchar(20), quote3 varchar(20),
    quoteID varchar(50), quoteAccepted text
);

-- prices in whole dollars
CREATE TABLE parkingCostStructure (
    id integer PRIMARY KEY,
    perSpace integer, perValidationPass integer, perTrafficGuard integer
);

-- per-hour rate and minimum hours charged, for each of the three town-car vendors
CREATE TABLE towncarCostStructure (
    id integer PRIMARY KEY,
    v1perHour integer, v2perHour integer, v3perHour integer,
    v1minHours integer, v2minHours integer, v3minHours integer
);

INSERT INTO parkingCostStructure VALUES (1, 10, 5, 75);

INSERT INTO towncarCostStructure VALUES (1, 55, 65, 45, 3, 2, 4);
