/*
 * Pairs a file with the name MediaAdapter checks for .mp4.
 */
package app.ads;

import java.io.File;

public class MediaItem {

    public final String name ;
    public final File file ;

    public MediaItem (String name, File file){
        this.name = name;
        this.file = file;
    }
}
