// Stand-in for a React Native plug-in.
package org.pgsqlite;

import com.facebook.react.ReactPackage;

public class SQLitePluginPackage implements ReactPackage {
}
