// Stand-in for the obfuscated Room 2.4 runtime name g1.a_2 (androidx.room.migration.AutoMigrationSpec).
package g1;

import androidx.room.migration.AutoMigrationSpec;

public interface a_2 extends AutoMigrationSpec {
}
