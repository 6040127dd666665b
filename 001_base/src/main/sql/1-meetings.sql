-- People, places, sponsors (edu.cmu.radar.base), agents, owners and the meeting hierarchy
-- (edu.cmu.radar.base.cmradar), scheduling data (edu.cmu.radar.base.stp), and www.news.
-- Foreign keys are checked at commit: the model's users delete linked objects in any order
-- within one transaction.

CREATE SCHEMA cmradar;
CREATE SCHEMA stp;
CREATE SCHEMA www;

CREATE TABLE person (
    id serial PRIMARY KEY,
    first varchar(255),
    akafirst varchar(255),
    middle varchar(255),
    last varchar(255),
    eid varchar(255),
    officephone varchar(255),
    homephone varchar(255),
    cellphone varchar(255),
    labphone varchar(255),
    faxphone varchar(255),
    email varchar(255),
    organization varchar(255),
    personalhref varchar(255),
    bio text,
    picturehref varchar(255),
    vip varchar(255),
    type varchar(255),
    weight integer
);

CREATE TABLE location (
    id serial PRIMARY KEY,
    caption varchar(255),
    eid varchar(255),
    x integer,
    y integer,
    z integer,
    building varchar(255),
    floor varchar(255),
    footprint integer,
    width integer,
    length integer,
    height integer,
    type varchar(255),
    cost integer,
    microphones integer,
    podiums integer,
    projector integer,
    stations integer,
    computers integer
);

CREATE TABLE locationcapacity (
    id serial PRIMARY KEY,
    location_id integer REFERENCES location DEFERRABLE INITIALLY DEFERRED,
    configuration varchar(255),
    capacity varchar(255)
);

CREATE TABLE sponsor (
    id serial PRIMARY KEY,
    name varchar(255)
);

CREATE TABLE cmradar.agent (
    id serial PRIMARY KEY,
    username varchar(255),
    userid varchar(255),
    agentname varchar(255),
    agenttype varchar(255)
);

-- meetingtype AM is an AbstractMeeting, CM a ConcreteMeeting, GG a Gathering.
CREATE TABLE cmradar.meetinghierarchy (
    id serial PRIMARY KEY,
    meetingtype varchar(2) NOT NULL,
    weight integer,
    duration integer,
    legacy_id integer,
    type varchar(255),
    initiator_id integer REFERENCES cmradar.agent DEFERRABLE INITIALLY DEFERRED,
    location_id integer REFERENCES location DEFERRABLE INITIALLY DEFERRED,
    meetingdate date,
    starttime time,
    caption varchar(255),
    title varchar(255),
    eid varchar(255),
    purpose integer,
    person_id integer REFERENCES person DEFERRABLE INITIALLY DEFERRED
);

CREATE TABLE cmradar.agentsinterested (
    meeting_id integer REFERENCES cmradar.meetinghierarchy DEFERRABLE INITIALLY DEFERRED,
    agent_id integer REFERENCES cmradar.agent DEFERRABLE INITIALLY DEFERRED,
    PRIMARY KEY (meeting_id, agent_id)
);

CREATE TABLE cmradar.speakers (
    gathering_id integer REFERENCES cmradar.meetinghierarchy DEFERRABLE INITIALLY DEFERRED,
    person_id integer REFERENCES person DEFERRABLE INITIALLY DEFERRED,
    PRIMARY KEY (gathering_id, person_id)
);

CREATE TABLE cmradar.owner (
    id serial PRIMARY KEY,
    weight real,
    agent_id integer REFERENCES cmradar.agent DEFERRABLE INITIALLY DEFERRED
);

CREATE TABLE cmradar.ownerconfig (
    id serial PRIMARY KEY,
    weight real,
    name varchar(255),
    owner_id integer REFERENCES cmradar.owner DEFERRABLE INITIALLY DEFERRED
);

-- starttime is in seconds; the plf columns hold such times as ten-digit numbers.
CREATE TABLE stp.roomdata (
    id serial PRIMARY KEY,
    location_id integer REFERENCES location DEFERRABLE INITIALLY DEFERRED,
    markedusable varchar(255),
    starttime bigint,
    duration integer,
    inherit varchar(255),
    stationspud text,
    microphonespud text,
    projectorpud text,
    availabilityplf text,
    floor varchar(255),
    len varchar(255),
    width varchar(255),
    area varchar(255),
    height varchar(255),
    microphones varchar(255),
    projectors varchar(255),
    computers varchar(255),
    stations varchar(255)
);

CREATE TABLE stp.eventdata (
    id serial PRIMARY KEY,
    gathering_id integer REFERENCES cmradar.meetinghierarchy DEFERRABLE INITIALLY DEFERRED,
    person_id integer REFERENCES person DEFERRABLE INITIALLY DEFERRED,
    room_id integer REFERENCES stp.roomdata DEFERRABLE INITIALLY DEFERRED,
    weight integer,
    startweight integer,
    durationweight integer,
    projectorweight integer,
    microphonesweight integer,
    stationsweight integer,
    movingpenalty real,
    assignedstart integer,
    assignedduration integer,
    lockedroom integer,
    lockedduration integer,
    lockedstart integer,
    eventtype varchar(255),
    inherit varchar(255),
    startprefplf text,
    durationprefplf text,
    projectorprefplf text,
    microphonesprefplf text,
    stationsprefplf text,
    temporalconstraintplf text,
    len varchar(255),
    width varchar(255),
    area varchar(255),
    height varchar(255),
    attendance varchar(255),
    arrangement varchar(255),
    duration varchar(255),
    microphones varchar(255),
    projectors varchar(255),
    computers varchar(255),
    stations varchar(255),
    catering varchar(255),
    vegetarian varchar(255),
    kosher varchar(255),
    vegan varchar(255),
    atkins varchar(255),
    alcohol varchar(255),
    flowers varchar(255),
    guards varchar(255),
    flipcharts varchar(255),
    laserpointers varchar(255),
    easels varchar(255),
    videoplayers varchar(255)
);

CREATE TABLE stp.eventcapacityweight (
    id serial PRIMARY KEY,
    event_id integer REFERENCES cmradar.meetinghierarchy DEFERRABLE INITIALLY DEFERRED,
    configuration varchar(255),
    capacityweight integer,
    capacitypref text
);

CREATE TABLE www.news (
    id serial PRIMARY KEY,
    newsdate date
);
