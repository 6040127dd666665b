-- Message corpus (edu.cmu.radar.base.corpus) and vendor orders (edu.cmu.radar.base.vendor).

CREATE SCHEMA corpus;

CREATE TABLE corpus.messageclass (
    id serial PRIMARY KEY,
    messageclass varchar(255)
);

CREATE TABLE corpus.label (
    id serial PRIMARY KEY,
    label varchar(255)
);

CREATE TABLE corpus.variable (
    id serial PRIMARY KEY,
    name varchar(255),
    value text
);

-- One table for all messages: messagetype N is a NormalFakeMessage (sender person_id),
-- V a VariableSenderFakeMessage (sender variable_id).
CREATE TABLE corpus.message (
    id serial PRIMARY KEY,
    messagetype varchar(1) NOT NULL,
    messageid integer,
    time varchar(255),
    period integer,
    messagegroup varchar(255),
    outcome varchar(255),
    thread integer,
    noise varchar(255),
    response varchar(255),
    replyto integer,
    subject text,
    body text,
    person_id integer REFERENCES person,
    variable_id integer REFERENCES corpus.variable
);

CREATE TABLE corpus.message_messageclass (
    message_id integer REFERENCES corpus.message,
    messageclass_id integer REFERENCES corpus.messageclass,
    PRIMARY KEY (message_id, messageclass_id)
);

CREATE TABLE corpus.message_label (
    message_id integer REFERENCES corpus.message,
    label_id integer REFERENCES corpus.label,
    PRIMARY KEY (message_id, label_id)
);

-- recipient_id names a person, or a corpus.variable when isvariable is 'true'.
CREATE TABLE corpus.recipient (
    id serial PRIMARY KEY,
    type varchar(10),
    recipient_id integer,
    message_id integer REFERENCES corpus.message,
    isvariable varchar(10)
);


CREATE SCHEMA vendor;

CREATE TABLE vendor.item (
    id serial PRIMARY KEY,
    name varchar(255),
    humanreadable varchar(255)
);

CREATE TABLE vendor.itemprice (
    id serial PRIMARY KEY,
    item_id integer REFERENCES vendor.item,
    vendortype varchar(255),
    price integer
);

CREATE TABLE vendor.user (
    id serial PRIMARY KEY,
    firstname varchar(255),
    lastname varchar(255),
    email varchar(255)
);

-- location_id is a location id; setupstart and setupcomplete are 'HH:mm'.
CREATE TABLE vendor.order (
    id serial PRIMARY KEY,
    user_id integer REFERENCES vendor.user,
    title varchar(255),
    location_id integer,
    startdate date,
    enddate date,
    setupstart varchar(5),
    setupcomplete varchar(5),
    type varchar(255),
    quoteaccepted varchar(255)
);

CREATE TABLE vendor.line (
    id serial PRIMARY KEY,
    order_id integer REFERENCES vendor.order,
    item_id integer REFERENCES vendor.item,
    quantity integer
);

CREATE TABLE vendor.vendorinfo (
    id serial PRIMARY KEY,
    name varchar(255),
    email varchar(255),
    type varchar(255),
    stockmessagebody text,
    responsivity varchar(255)
);

CREATE TABLE vendor.vendorordertotal (
    id serial PRIMARY KEY,
    order_id integer REFERENCES vendor.order,
    vendortype_id integer REFERENCES vendor.vendorinfo,
    total real
);

CREATE TABLE vendor.messageinjection (
    id serial PRIMARY KEY,
    sender varchar(255),
    senderemail varchar(255),
    message text,
    minutes integer,
    seconds integer,
    contactemail varchar(255)
);
