-- Rows the tests name: persons 12 and 13 (message recipients), location 1 and the gathering
-- that vendor order 1 is checked against.

INSERT INTO person (id, first, last, eid, email) VALUES
    (12, 'Ann', 'Tester', 'AnnTester', 'person12@example.com'),
    (13, 'Carl', 'Tester', 'CarlTester', 'person13@example.com');
ALTER SEQUENCE person_id_seq RESTART WITH 14;

INSERT INTO location (id, caption, eid) VALUES (1, 'Test Room', 'TestRoom');
ALTER SEQUENCE location_id_seq RESTART WITH 2;

INSERT INTO cmradar.meetinghierarchy (meetingtype, caption, title, location_id, meetingdate, starttime, duration)
    VALUES ('GG', 'Vendor Test Gathering', 'Vendor Test Gathering', 1, '2005-09-19', '10:00', 3600);
