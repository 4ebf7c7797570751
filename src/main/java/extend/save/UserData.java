/*
 * Lazily loaded singleton under the key userData that holds the unlock sets, the favourites and
 * the rated and allUnlocked flags; on a fresh instance the nested objects start non-null.
 */
package extend.save;

public class UserData extends DataSave {

    private static UserData instance;

    public UnlockSet
        unlockSet           = new UnlockSet();

    public boolean rated    = false;
    public boolean allUnlocked;

    public FavoriteGame
        favoriteGame        = new FavoriteGame();

    public static UserData get() {
        if(instance == null)
            instance            = DataSave.get("userData", UserData.class);
        return instance;
    }
}
