-- Rows the corpus and vendor tests name. Persons 12 and 13 and the gathering
-- 'Vendor Test Gathering' (2005-09-19 10:00, 3600 s, location 1) come from 1-meetings-test.sql.

INSERT INTO corpus.messageclass (id, messageclass) VALUES (1, 'Query'), (3, 'Confirmation'), (5, 'Request');
INSERT INTO corpus.label (id, label) VALUES (5, 'Rooms');
INSERT INTO corpus.variable (id, name, value) VALUES
    (1, 'vendorSender', 'sender@vendor.example'), (7, 'vendorContact', 'contact@vendor.example');
INSERT INTO corpus.message (id, messagetype, messageid, time, period, messagegroup, outcome, thread,
    noise, response, replyto, subject, body, person_id) VALUES
    (20, 'N', 20, 'Mon 3 14', 0, 'Query', 'blank', 0, 'false', 'false', 0, 'Rooms', 'Which rooms are free?', 12);
INSERT INTO corpus.message_messageclass VALUES (20, 1);
INSERT INTO corpus.recipient (id, type, recipient_id, message_id, isvariable) VALUES
    (1, 'to', 13, 20, 'false'), (2, 'cc', 7, 20, 'true');

INSERT INTO vendor.item (id, name, humanreadable) VALUES (14, 'Table', 'Table'), (200, 'Projector', 'Projector');
INSERT INTO vendor.user (id, firstname, lastname, email) VALUES (1, 'Vera', 'Vendor', 'vera@vendor.example');
INSERT INTO vendor.order (id, user_id, title, location_id, startdate, enddate, setupstart, setupcomplete, type) VALUES
    (1, 1, 'Vendor Test Gathering', 1, '2005-09-19', '2005-09-19', '09:00', '12:00', 'audioVisual');

ALTER SEQUENCE corpus.messageclass_id_seq RESTART WITH 6;
ALTER SEQUENCE corpus.label_id_seq RESTART WITH 6;
ALTER SEQUENCE corpus.variable_id_seq RESTART WITH 8;
ALTER SEQUENCE corpus.message_id_seq RESTART WITH 21;
ALTER SEQUENCE corpus.recipient_id_seq RESTART WITH 3;
ALTER SEQUENCE vendor.item_id_seq RESTART WITH 201;
ALTER SEQUENCE vendor.user_id_seq RESTART WITH 2;
ALTER SEQUENCE vendor.order_id_seq RESTART WITH 2;
