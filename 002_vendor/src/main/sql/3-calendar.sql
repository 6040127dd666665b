-- The shared calendar's people (calendar 1 is the user, who gets no injected message) and their
-- schedules for the week of Monday 2005-09-19. With calendars 1, 2 and 3 on Monday, 09:00 is open
-- for all, 10:00 meets a moveable meeting, 13:00 an immoveable one and 15:00 both kinds.
-- Responsivity is the minutes a person takes to answer.
INSERT INTO radarPerson (id, first, last, email, responsivity) VALUES
 (1, 'Alex', 'Morgan', 'alex.morgan@calendar.example', 0),
 (2, 'Blair', 'Chen', 'blair.chen@calendar.example', 5),
 (3, 'Casey', 'Diaz', 'casey.diaz@calendar.example', 10),
 (4, 'Drew', 'Evans', 'drew.evans@calendar.example', 20);

INSERT INTO schedule (person_id, date, time, length, status) VALUES
 (1, '2005-09-19', '11:00', 60, 'immoveable'),
 (2, '2005-09-19', '10:00', 30, 'moveable'),
 (2, '2005-09-19', '15:00', 30, 'moveable'),
 (3, '2005-09-19', '13:00', 60, 'immoveable'),
 (3, '2005-09-19', '15:00', 30, 'immoveable'),
 (4, '2005-09-19', '08:30', 90, 'immoveable'),
 (1, '2005-09-20', '14:00', 30, 'moveable'),
 (2, '2005-09-20', '09:00', 120, 'immoveable'),
 (3, '2005-09-20', '14:00', 60, 'moveable'),
 (4, '2005-09-20', '10:00', 60, 'moveable'),
 (1, '2005-09-21', '09:30', 30, 'moveable'),
 (4, '2005-09-21', '13:00', 90, 'immoveable'),
 (2, '2005-09-22', '16:00', 60, 'immoveable'),
 (3, '2005-09-23', '08:00', 30, 'moveable');
