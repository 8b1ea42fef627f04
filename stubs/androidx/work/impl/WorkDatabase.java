// Stand-in for androidx.work's WorkManager database.
package androidx.work.impl;

/**
 * Empty here, unlike androidx.work, where WorkDatabase is an abstract database class with DAO
 * accessors.
 */
public class WorkDatabase {
}
