INSERT INTO PARTY_ORGANIZATION (ORG_ID, PARENT_ID, SHORT_NAME, DATA_PATH, ORG_STATE) VALUES
('101', '-1', 'Root A', '/-1/101/', 1),
('102', '101', 'A-1', '/-1/101/102/', 1),
('103', '102', 'A-1-1', '/-1/101/102/103/', 1),
('104', '101', 'A-2', '/-1/101/104/', 1),
('201', '-1', 'Root B', '/-1/201/', 1),
('202', '201', 'B-1', '/-1/201/202/', 1),
('301', '-1', 'Closed', '/-1/301/', 0);

INSERT INTO PARTY_ORG_HR_LINK (HR_ORG_ID, ORG_ID) VALUES ('p1_X01', '102'), ('p2_X02', '201'), ('p4_X04', '102'), ('p4_X05', '104');

INSERT INTO K_USER (USER_ID, USER_NAME, BIRTHDAY, USER_STATE, ORG_ID) VALUES
('u1', 'Ann', '1980-05-01', 1, '103'),
('u2', 'Bob', '1985-06-02', 1, '104'),
('u3', 'Cat', '1990-07-03', 1, '202'),
('u4', 'Dan', '1970-01-04', 0, '101');

INSERT INTO PARTY_ORG_COMMITTEE_MEMBER (USER_ID, PARTY_DUTY) VALUES ('u1', 'secretary'), ('u3', 'member');
