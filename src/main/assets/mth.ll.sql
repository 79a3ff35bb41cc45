-- mth.ll: user tables (tools/make_data.py builds mth.ll from this file). Schemas are the code's own
-- "create table if not exists" statements (GroupDatabase, FavoriteBabStore, HistoryStore, NewsTable, ...).
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');
create table if not exists Group_Tbl (g_id integer primary key autoincrement,title text not null,type integer not null);
create table if not exists Re_Pe_tbl (id integer primary key autoincrement,group_id integer not null ,pg_le_id integer not null,indexPg integer not null default (0),comment  text default (' '),part_number integer ,type  integer not null);
create table if not exists TelralorFavoriteBab (id integer PRIMARY KEY AUTOINCREMENT,lik integer DEFAULT 0,favor integer DEFAULT 0,telralorId int );
create table if not exists TABALE_HISTORY (id integer primary key autoincrement,idReq integer not null,idTelralor integer not null,titleTelralor text not null,readCount text not null,totalCount text not null,status integer  DEFAULT (0) );
create table if not exists downloadVideo (id integer PRIMARY KEY AUTOINCREMENT,idDownloadQueue long,videoId text,videoName text,seen text,date text,urlVideo text,urlPerViewImage text,duration integer,uid  text );
create table if not exists TABALE_NEWS (id  integer PRIMARY KEY AUTOINCREMENT NOT NULL, idnew  integer NOT NULL, title  text NOT NULL, imagelink1 TEXT, content text NOT NULL, imagelink2  TEXT, content2 TEXT, imagelink3  TEXT, comment text, read_st integer DEFAULT(0), send_st integer DEFAULT(0), date text, likeCount  integer DEFAULT(0), likeST integer DEFAULT(-1), countVisitor  integer DEFAULT(0), titleNotify text, isNotify integer DEFAULT (0), ShowNotify integer DEFAULT(0), source TEXT, statusIc TEXT, repeated  INTEGER  DEFAULT(0), timerepeated  INTEGER, backColor TEXT(6), fontColor TEXT(6), countRepeated  INTEGER DEFAULT(0) , groupType  INTEGER DEFAULT(1) , poll  TEXT , item INTEGER DEFAULT(-1));
INSERT INTO TABALE_NEWS (idnew, title, imagelink1, content, read_st, date, poll) VALUES (1, 'خبر نخست', '', 'متن خبر نخست برنامه.', 0, '1403/01/10', '');
INSERT INTO TABALE_NEWS (idnew, title, imagelink1, content, read_st, date, poll) VALUES (2, 'نظرسنجی', '', 'نظر شما درباره برنامه چیست؟', 0, '1403/01/12', 'نظر شما درباره برنامه چیست؟@خوب@متوسط@ضعیف');
INSERT INTO TABALE_NEWS (idnew, title, imagelink1, content, read_st, date, poll) VALUES (3, 'خبر با تصویر', 'http://127.0.0.1/news/1.png', 'خبری همراه با تصویر.', 0, '1403/01/15', '');
