/*
 * Holds the SQL CREATE TABLE statements for the app's local SQLite database: a user profile table,
 * a car table, a car history table, a friend and message table, a nickname table and a new-friends
 * message table. Each string holds exactly one statement. The last two are final, while the others
 * are static fields that could be reassigned before use. Column names here match several key
 * strings in Constant, such as uno, msgflag and hideflag.
 */
package com.synedex.horse.config;

public class SqlConstant {

    /**
     * SQLite accepts VARCHAR2, CHAR and varchar through type affinity, maps them all to TEXT and
     * does not enforce the declared lengths, so a longer value is still stored. Besides the
     * generated _id, uno is the only required column. kind defaults to '1' and sex to '0', which
     * is the same string as Constant.SEX_WOMEN. mark and level default to '0', and values are
     * stored as text, not numbers.
     */
    public static String USERMASTER_CREATE = "CREATE TABLE  usermaster  (\n" +
            "   _id  integer PRIMARY KEY AUTOINCREMENT, \n" +
            "   uno  VARCHAR2(10) NOT NULL, \n" +
            "   deviceid  varchar(200) , \n" +
            "   ton  varchar(20) , \n" +
            "   kind  VARCHAR2(1) NOT NULL DEFAULT '1', \n" +
            "   profession  VARCHAR2(2), \n" +
            "   experience  VARCHAR2(2) DEFAULT NULL, \n" +
            "   serviceitems  varchar(200) DEFAULT NULL, \n" +
            "   city  VARCHAR2(5), \n" +
            "   version  CHAR(10), \n" +
            "   community  VARCHAR2(6) , \n" +
            "   communityname  VARCHAR2(100) , \n" +
            "   communitytext  VARCHAR2(100) , \n" +
            "   store  VARCHAR2(6), \n" +
            "   nickname  varchar(200), \n" +
            "   name  varchar(100), \n" +
            "   sex  VARCHAR2(2) DEFAULT '0', \n" +
            "   imagepath  varchar(200), \n" +
            "   no  varchar(100), \n" +
            "   password  varchar(300) DEFAULT '', \n" +
            "   address  varchar(300), \n" +
            "   postcode  varchar(300), \n" +
            "   birthday  VARCHAR2(40), \n" +
            "   occupation  VARCHAR2(2), \n" +
            "   mobile  VARCHAR2(10), \n" +
            "   email  varchar(300), \n" +
            "   tel  varchar(100), \n" +
            "   wechat  varchar(100), \n" +
            "   qq  varchar(20), \n" +
            "   msgflag  VARCHAR2(1), \n" +
            "   hideflag  VARCHAR2(1), \n" +
            "   pletterflag  VARCHAR2(1), \n" +
            "   regionno  CHAR(6), \n" +
            "   regionname  CHAR(100),\n" +
            "   validflag  VARCHAR2(1), \n" +
            "   mark  VARCHAR2(10) DEFAULT '0', \n" +
            "   level  VARCHAR2(1) DEFAULT '0', \n" +
            "   flag  CHAR(1), \n" +
            "   accounttype  CHAR(1), \n" +
            "   zhifubao  VARCHAR2(200), \n" +
            "   bank  CHAR(200), \n" +
            "   branch  VARCHAR2(200), \n" +
            "   accout  VARCHAR2(20), \n" +
            "   accoutname  VARCHAR2(100), \n" +
            "   signature  varchar(200) DEFAULT '', \n" +
            "   bak1  varchar(100), \n" +
            "   cdate  VARCHAR2(40), \n" +
            "   cuserid  varchar(40), \n" +
            "   cmgid  VARCHAR2(20), \n" +
            "   cargid  VARCHAR2(20), \n" +
            "   updatetime  VARCHAR2(40), \n" +
            "   updateuserid  varchar(40))\n"+
            "\n";

    /**
     * carinfo declares no primary key or unique constraint, so several rows may share the same no;
     * the column is only NOT NULL. Every other column accepts NULL, and because there is no _id,
     * rows have only SQLite's implicit rowid.
     */
    public static String CARINFO_CREATE = "CREATE TABLE carinfo  (\n" +
            "   no  CHAR(10) NOT NULL, \n" +
            "   uno  CHAR(10), \n" +
            "   brand  CHAR(2), \n" +
            "   brandname  CHAR(20), \n" +
            "   model  CHAR(10),\n" +
            "   modelname  CHAR(20),  \n" +
            "   volume  CHAR(3), \n" +
            "   style  CHAR(20), \n" +
            "   color  CHAR(3), \n" +
            "   drivenumber  VARCHAR2(100), \n" +
            "   vehiframno  VARCHAR2(100), \n" +
            "   enginenumber  VARCHAR2(100), \n" +
            "   plateprovince  VARCHAR2(2),\n" +
            "   platenum  VARCHAR2(6),\n" +
            "   liceplatno  VARCHAR2(100), \n" +
            "   drivedistance  VARCHAR(10), \n" +
            "   carcheckdate  VARCHAR2(20), \n" +
            "   cdate  VARCHAR2(20), \n" +
            "   cuserid  VARCHAR2(40), \n" +
            "   updatetime  VARCHAR2(20), \n" +
            "   updateuserid  VARCHAR2(40))";

    /**
     * The history table has an autoincrement _id, so each insert adds a new row even when every
     * other column repeats an earlier one. City, region and community each appear as a code and a
     * name pair, and cdate is kept as text.
     */
    public static String CARINFO_HIS_CREATE = "CREATE TABLE carinfohis  (\n" +
            "   _id  integer PRIMARY KEY AUTOINCREMENT,\n" +
            "   brandcode  VARCHAR2(2), \n" +
            "   brandname  VARCHAR2(20), \n" +
            "   modelcode  VARCHAR2(10),\n" +
            "   modelname  VARCHAR2(20),  \n" +
            "   color  VARCHAR2(10), \n" +
            "   platefirstchar  VARCHAR2(2),\n" +
            "   platenum  VARCHAR2(6),\n" +
            "   plate  VARCHAR2(10),\n" +
            "   citycode  VARCHAR2(5), \n" +
            "   cityname  VARCHAR2(20),\n" +
            "   regioncode  VARCHAR2(6), \n" +
            "   regionname  VARCHAR2(100),\n" +
            "   communitycode  VARCHAR2(6) DEFAULT NULL, \n" +
            "   communityname  VARCHAR2(100) DEFAULT NULL, \n" +
            "   parkingdetail  VARCHAR2(300), \n" +
            "   address  VARCHAR2(300),\n" +
            "   mobile  VARCHAR2(11), \n" +
            "   tel  varchar(12), \n" +
            "   flag  CHAR(1), \n" +
            "   cdate  VARCHAR2(40));";


    /**
     * friendinfo adds one row per insert, keyed by _id. No column is required, so a row can hold
     * only some of no, ono, hno and the message fields such as content, title and url.
     */
    public static String FRIENDINFO_CREATE = "CREATE TABLE friendinfo(\n" +
            "_id  integer PRIMARY KEY AUTOINCREMENT, \n" +

            "no  VARCHAR2(20),\n" +
            "ono VARCHAR2(20),\n" +
            "hno VARCHAR2(20),\n" +
            "name VARCHAR2(20),\n" +
            "liceplatno VARCHAR2(20),\n" +
            "brand VARCHAR2(20),\n" +
            "model VARCHAR2(20),\n" +
            "items VARCHAR2(200),\n" +
            "deviceid VARCHAR2(64),\n" +
            "uno VARCHAR2(20),\n" +
            "type VARCHAR2(2),\n" +
            "kind VARCHAR2(2),\n" +
            "alert VARCHAR2(200),\n" +
            "flag VARCHAR2(2),\n" +
            "content VARCHAR2(300),\n" +
            "iconurl VARCHAR2(200),\n" +
            "title VARCHAR2(200),\n" +
            "url VARCHAR2(200),\n" +
            "cdate VARCHAR2 (20))";


    /**
     * The table name uers is used as written. username is the primary key, so inserting a second
     * row with the same username fails unless the insert resolves the conflict; nick may be NULL.
     */
    public static final String USERNAME_TABLE_CREATE = "CREATE TABLE " +
            "uers" +
            " (nick TEXT, username TEXT PRIMARY KEY);";

    /**
     * status and isInviteFromMe are INTEGER columns and time is TEXT, so callers choose how times
     * are encoded. id autoincrements, so repeated invites from one username each get their own
     * row.
     */
    public static final String INIVTE_MESSAGE_TABLE_CREATE = "CREATE TABLE "
            + "new_friends_msgs" +
            " (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, groupid TEXT, groupname TEXT, reason TEXT, status INTEGER, isInviteFromMe INTEGER, time TEXT); ";
}
