// Stand-in for WCDB's SQLiteCipherSpec (WCDB is native and cannot load here): the cipher settings, kept but not applied.
package com.tencent.wcdb.database;

public class SQLiteCipherSpec {
    public int pageSize = 4096;
    public int kdfIteration;

    public SQLiteCipherSpec setPageSize(int size) { pageSize = size; return this; }

    public SQLiteCipherSpec setKDFIteration(int iteration) { kdfIteration = iteration; return this; }
}
