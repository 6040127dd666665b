-- Vendor database: the tables named by the web application's SQL, and the reference rows its
-- jobs need (vendors, cost structures, item descriptions, the session clock).
-- Quantities the code writes unquoted are integers; everything else is text, as the code stores it.

CREATE SEQUENCE vendor_order_seq;
CREATE SEQUENCE schedule_id_seq;

CREATE TABLE vendorInformation (
    uniqueID serial PRIMARY KEY,
    vendorTypeID varchar(20) NOT NULL,
    vendorName varchar(100),
    vendorEmail varchar(100),
    stockMessageBody text,
    responsivity integer
);

CREATE TABLE messageInjection (
    id serial PRIMARY KEY,
    sender varchar(100),
    senderEmail varchar(100),
    contactEmail varchar(100),
    message text,
    minutes integer,
    seconds integer
);

-- minutes and seconds must stay the first two columns: the servlets read them by position
CREATE TABLE sessionTime (
    minutes integer,
    seconds integer,
    id integer PRIMARY KEY
);

CREATE TABLE schedule (
    id integer PRIMARY KEY DEFAULT nextval('schedule_id_seq'),
    person_id integer,
    date date,
    time time,
    length integer,
    status varchar(20)
);

CREATE TABLE radarPerson (
    id integer PRIMARY KEY,
    first varchar(50),
    last varchar(50),
    email varchar(100),
    responsivity integer
);

CREATE TABLE log (
    id serial PRIMARY KEY,
    eventSource varchar(100),
    pageLoaded varchar(100),
    pageSubmitted varchar(100),
    description varchar(100),
    logged timestamp DEFAULT now()
);

CREATE TABLE audioVisualRequests (
    uniqueID integer PRIMARY KEY DEFAULT nextval('vendor_order_seq'),
    eventTitle text, eventLocation text,
    eventMonth text, eventDayOfMonth text, eventYear text,
    setupComplete text, breakdownStart text,
    contactFirstName text, contactLastName text, contactEmail text,
    AV1 varchar(20), AV2 varchar(20), AV3 varchar(20),
    cdPlayer varchar(10), wirelessMic varchar(10), lavalierMic varchar(10), podiumMic varchar(10),
    panelMic varchar(10), podLaptopCon varchar(10), videoProj varchar(10), compProj varchar(10),
    tvVCRDVD varchar(10), TV varchar(10), slideProj varchar(10), overheadProj varchar(10),
    easel varchar(10), pcLaptop varchar(10), appleLaptop varchar(10), flipCharts varchar(10),
    screen varchar(10), phones varchar(10), faxMachine varchar(10), computerCon varchar(10),
    podium varchar(10), lecturn varchar(10), videotaping varchar(10), laserPointer varchar(10),
    quantCDPlayer integer, quantWirelessMic integer, quantLavalierMic integer, quantPodMic integer,
    quantPanelMic integer, quantPodLaptopCon integer, quantVideoProj integer, quantCompProj integer,
    quantTVVCR integer, quantTV integer, quantSlideProj integer, quantOverheadProj integer,
    quantEasel integer, quantPCLaptop integer, quantAppleLaptop integer, quantFlipCharts integer,
    quantScreen integer, quantPhones integer, quantFax integer, quantComputerCon integer,
    quantPodium integer, quantLecturn integer, quantVideotaping integer, quantLaserPointer integer,
    externalSpeakers varchar(10), quantExternalSpeakers integer,
    pageLoaded varchar(100), pageSubmitted varchar(100),
    quote1 integer, quote2 integer, quote3 integer,
    quoteID varchar(50), quoteAccepted text
);

CREATE TABLE rentalRequests (
    uniqueID integer PRIMARY KEY DEFAULT nextval('vendor_order_seq'),
    eventTitle text, eventLocation text, rentalType varchar(20),
    singleMonth text, singleDay text, singleYear text,
    multStartMonth text, multStartDay text, multStartYear text,
    multEndMonth text, multEndDay text, multEndYear text,
    numberOfDays integer, setupComplete text, breakdownStart text,
    contactFirstName text, contactLastName text, contactEmail text,
    rental1 varchar(20), rental2 varchar(20), rental3 varchar(20),
    tent varchar(10), tentSize varchar(10), tentType varchar(10), tentQuantity integer,
    chairs varchar(10), chairQuantity integer, chairType varchar(10), chairColor text,
    staging varchar(10), stagingSize varchar(10), stagingQuantity integer,
    cocktailTables varchar(10), cocktailTableSize varchar(10), cocktailTableQuantity integer,
    pipeDrape varchar(10), pipeDrapeColor text, pipeDrapeLength text, pipeDrapeQuantity integer,
    banquetTables varchar(10), banquetTableLength varchar(10), banquetTableQuantity integer,
    roundTables varchar(10), roundTableSize varchar(10), roundTableQuantity integer,
    privacyScreens varchar(10), privacyScreensQuantity integer,
    coatRack varchar(10), coatRackQuantity integer,
    pageLoaded varchar(100), pageSubmitted varchar(100),
    quote1 varchar(20), quote2 varchar(20), quote3 varchar(20),
    quoteID varchar(50), quoteAccepted text
);

CREATE TABLE securityRequests (
    uniqueID integer PRIMARY KEY DEFAULT nextval('vendor_order_seq'),
    eventTitle text, eventLocation text,
    eventMonth text, eventDayOfMonth text, eventYear text,
    contactFirstName text, contactLastName text, contactEmail text,
    crowdControl varchar(10), trafficControl varchar(10), parkingAssistance varchar(10),
    vip varchar(10), alcohol varchar(10), numberSecurityStaff text,
    securityClothing varchar(50), startTime text, endTime text, location text,
    funcServeAlcohol varchar(10), funcGuardValuables varchar(10), funcMaintainPerimeter varchar(10),
    funcMonitorTraffic varchar(10), funcOpenGarage varchar(10), funcMaintainPresence varchar(10),
    pageLoaded varchar(100), pageSubmitted varchar(100), calculatedQuote varchar(20),
    quoteID varchar(50), quoteAccepted text
);

CREATE TABLE cateringRequests (
    uniqueID integer PRIMARY KEY DEFAULT nextval('vendor_order_seq'),
    contactFirstName text, contactLastName text, contactEmail text,
    eventTitle text, eventLocation text,
    eventMonth text, eventDayOfMonth text, eventYear text,
    setupComplete text, breakdownStart text,
    catering1 varchar(20), catering2 varchar(20), catering3 varchar(20),
    quantMeals text, selection varchar(10),
    vegan varchar(10), quantVegan text, vegetarian varchar(10), quantVegetarian text,
    atkins varchar(10), quantAtkins text, kosher varchar(10), quantKosher text,
    pageLoad varchar(100), pageSubmit varchar(100),
    quote1 varchar(20), quote2 varchar(20), quote3 varchar(20),
    quoteID varchar(50), quoteAccepted text
);

CREATE TABLE floralRequests (
    uniqueID integer PRIMARY KEY DEFAULT nextval('vendor_order_seq'),
    contactFirstName text, contactLastName text, contactEmail text,
    eventTitle text, eventLocation text,
    eventMonth text, eventDayOfMonth text, eventYear text,
    setupComplete text, breakdownStart text,
    item1 varchar(10), quantItem1 text, sizeItem1 varchar(10), flowerTypeItem1 text,
    item2 varchar(10), quantItem2 text, sizeItem2 varchar(10), flowerTypeItem2 text,
    item3 varchar(10), quantItem3 text, sizeItem3 varchar(10), flowerTypeItem3 text,
    item4 varchar(10), quantItem4 text, sizeItem4 varchar(10), flowerTypeItem4 text,
    userComments text, pageLoad varchar(100), pageSubmit varchar(100),
    vendorID varchar(20), quote varchar(20),
    quoteID varchar(50), quoteAccepted text
);

-- Cost structures: one row per vendor (uniqueID 1 to 3), prices in whole dollars
CREATE TABLE avCostStructure (
    uniqueID integer PRIMARY KEY,
    cdPlayerCost integer, wirelessMicCost integer, lavalierMicCost integer, podiumMicCost integer,
    panelMicCost integer, podLaptopConCost integer, videoProjCost integer, compProjCost integer,
    tvVCRDVDCost integer, TVCost integer, slideProjCost integer, overheadProjCost integer,
    easelCost integer, pcLaptopCost integer, appleLaptopCost integer, flipChartsCost integer,
    screenCost integer, phonesCost integer, faxMachineCost integer, computerConCost integer,
    podiumCost integer, lecturnCost integer, videotapingCost integer, laserPointerCost integer,
    externalSpeakersCost integer
);

CREATE TABLE rentalCostStructure (
    uniqueID integer PRIMARY KEY,
    tentSize1 integer, tentSize2 integer, tentSize3 integer, tentSize4 integer,
    tentType1 integer, tentType2 integer,
    chairType1 integer, chairType2 integer, chairType3 integer, chairType4 integer,
    staging1 integer, staging2 integer, staging3 integer,
    cocktailSize1 integer, cocktailSize2 integer, cocktailSize3 integer,
    drapeLength1 integer,
    banquetSize1 integer, banquetSize2 integer, banquetSize3 integer,
    roundSize1 integer, roundSize2 integer,
    privacyScreen integer, coatRack integer
);

CREATE TABLE rentalItemDescription (
    uniqueID integer PRIMARY KEY,
    tentSize1 varchar(50), tentSize2 varchar(50), tentSize3 varchar(50), tentSize4 varchar(50),
    tentType1 varchar(50), tentType2 varchar(50),
    chairType1 varchar(50), chairType2 varchar(50), chairType3 varchar(50), chairType4 varchar(50),
    staging1 varchar(50), staging2 varchar(50), staging3 varchar(50),
    cocktailSize1 varchar(50), cocktailSize2 varchar(50), cocktailSize3 varchar(50),
    pipeSize1 varchar(50),
    banquetSize1 varchar(50), banquetSize2 varchar(50), banquetSize3 varchar(50),
    roundSize1 varchar(50), roundSize2 varchar(50)
);

CREATE TABLE securityCostStructure (
    id integer PRIMARY KEY,
    perHour integer
);

-- catering: the price of one meal of each menu selection (1 to 3) and of each special meal
CREATE TABLE cateringCostStructure (
    uniqueID integer PRIMARY KEY,
    selection1 integer, selection2 integer, selection3 integer,
    vegan integer, vegetarian integer, atkins integer, kosher integer
);

-- floral: the price of one of each item in each size (the form's sizeItemN: Small, Medium, Large)
CREATE TABLE floralCostStructure (
    uniqueID integer PRIMARY KEY,
    item1Small integer, item1Medium integer, item1Large integer,
    item2Small integer, item2Medium integer, item2Large integer,
    item3Small integer, item3Medium integer, item3Large integer,
    item4Small integer, item4Medium integer, item4Large integer
);

CREATE TABLE floralItemDescription (
    uniqueID integer PRIMARY KEY,
    item1Name varchar(50), item2Name varchar(50), item3Name varchar(50), item4Name varchar(50)
);

INSERT INTO sessionTime (minutes, seconds, id) VALUES (0, 0, 1);

-- the servlets put vendorName unquoted before <vendorEmail> as the mail sender: no commas in it
INSERT INTO vendorInformation (vendorTypeID, vendorName, vendorEmail, stockMessageBody, responsivity) VALUES
 ('AV1', 'CMU AV Services', 'av@cmuav.example', 'Thank you for your audio visual request. Your quote is below.', 5),
 ('AV2', 'Confer.net Services', 'quotes@confer.example', 'Thank you for choosing Confer.net. Your quote is below.', 10),
 ('AV3', 'Flagstaff Hotel', 'av@flagstaffhotel.example', 'The Flagstaff Hotel thanks you for your request. Your quote is below.', 15),
 ('rental1', 'Speedy Delivery Rentals', 'orders@speedyrentals.example', 'Thank you for your rental request. Your quote is below.', 5),
 ('rental2', 'Rent From Us!', 'rent@rentfromus.example', 'Thanks for renting from us! Your quote is below.', 10),
 ('rental3', 'Classic Rentals', 'info@classicrentals.example', 'Classic Rentals thanks you for your request. Your quote is below.', 15),
 ('catering1', 'Maximal Foods', 'orders@maximalfoods.example', 'Thank you for your catering request. Your quote is below.', 5),
 ('catering2', 'Pittsburgh Catering', 'catering@pghcatering.example', 'Pittsburgh Catering thanks you for your request. Your quote is below.', 10),
 ('catering3', 'Breakfast Break', 'orders@bbreak.example', 'Thank you for choosing Breakfast Break. Your quote is below.', 15),
 ('floral1', 'Adams House of Flowers', 'flowers@adamshouse.example', 'Thank you for your floral request. Your quote is below.', 5),
 ('floral2', 'Canal Street Ltd.', 'orders@canalstreet.example', 'Canal Street thanks you for your request. Your quote is below.', 10),
 ('floral3', 'Lilli Festivale', 'lilli@lillifestivale.example', 'Thank you for choosing Lilli Festivale. Your quote is below.', 15),
 ('security', 'Carnegie Mellon Security', 'security@cmusecurity.example', 'Thank you for your security request. Your quote is below.', 5);

INSERT INTO avCostStructure VALUES
 (1, 10, 25, 20, 15, 15, 10, 60, 50, 30, 20, 25, 15, 5, 40, 45, 5, 10, 5, 10, 10, 15, 15, 75, 5, 10),
 (2, 12, 30, 25, 12, 18, 12, 55, 55, 35, 25, 20, 12, 6, 45, 50, 6, 12, 6, 12, 12, 12, 18, 80, 6, 12),
 (3, 8, 20, 18, 18, 12, 8, 65, 45, 25, 18, 30, 18, 4, 35, 40, 4, 8, 4, 8, 8, 18, 12, 70, 4, 8);

INSERT INTO rentalCostStructure VALUES
 (1, 100, 150, 200, 300, 1, 2, 2, 3, 4, 5, 50, 75, 100, 10, 12, 15, 3, 10, 12, 14, 12, 15, 20, 8),
 (2, 110, 160, 210, 280, 1, 2, 3, 3, 4, 6, 45, 70, 110, 9, 13, 16, 4, 11, 13, 15, 11, 14, 18, 7),
 (3, 90, 140, 220, 320, 1, 2, 2, 4, 5, 5, 55, 80, 95, 11, 11, 14, 3, 9, 11, 16, 13, 16, 22, 9);

INSERT INTO rentalItemDescription VALUES
 (1, '10 x 10 ft', '20 x 20 ft', '20 x 40 ft', '40 x 60 ft', 'Frame', 'Pole',
  'Folding', 'Padded folding', 'Chiavari', 'Banquet', '4 x 8 ft', '8 x 8 ft', '8 x 16 ft',
  '24 in', '30 in', '36 in', '10 ft', '6 ft', '8 ft', '10 ft', '60 in', '72 in');

INSERT INTO securityCostStructure VALUES (1, 20);

INSERT INTO cateringCostStructure VALUES
 (1, 12, 18, 25, 15, 14, 16, 20),
 (2, 10, 16, 22, 14, 12, 15, 18),
 (3, 8, 11, 15, 10, 9, 12, 14);

INSERT INTO floralCostStructure VALUES
 (1, 20, 35, 50, 15, 25, 40, 30, 45, 65, 5, 8, 12),
 (2, 22, 32, 48, 14, 28, 38, 28, 48, 60, 6, 9, 11),
 (3, 18, 38, 55, 16, 24, 42, 32, 42, 70, 4, 7, 13);

INSERT INTO floralItemDescription VALUES
 (1, 'Centerpiece', 'Bouquet', 'Standing Spray', 'Boutonniere'),
 (2, 'Table Arrangement', 'Hand Bouquet', 'Floor Arrangement', 'Corsage'),
 (3, 'Centerpiece', 'Bouquet', 'Floral Garland', 'Boutonniere');
