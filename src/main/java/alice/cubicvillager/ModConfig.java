/*
 * Loads the mod's settings from a Forge configuration file into static fields that other classes
 * read. syncConfig copies the idle-sound chance and interval into BlockVillager and the
 * slab-recipe choice into CommonProxy. It then saves the file only if reading it changed anything.
 * onConfigChanged repeats that sync when the changed mod's ID is "cubicvillager", and it is only
 * called once the instance is registered with an event bus.
 */
package alice.cubicvillager;

import alice.cubicvillager.block.BlockVillager;

import java.io.File;

import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * config フォルダにある設定ファイルへの処理をまとめたクラスです。
 * 
 *
 */
public final class ModConfig {
    
    /** 設定ファイル。 */
    public Configuration configFile;
    
    /**
     * 新しく設定インスタンスを作ります。
     * 
     * @param configFilePath 設定ファイルへのパス。
     */
    public ModConfig(File configFilePath) {
        
        // Values reach the static fields only through syncConfig.
        this.configFile = new Configuration(configFilePath);
        
    }

    /**
     * 設定が変更されたとき呼び出されます。
     * 
     * @param eventArgs イベントデータ
     */
    @SubscribeEvent
    public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent eventArgs) {
        
        String modID = eventArgs.getModID();
        
        // Events for other mods are ignored, so their changes neither resync nor save this file.
        if (modID.equals("cubicvillager")) {
            this.syncConfig();
        }
        
    }
    
    /**
     * ファイルから設定を読み込み、変更があれば設定ファイルに保存します。
     */
    public void syncConfig() {
        
        // Block Villager
        BlockVillager.chanceIdleSound =
                this.configFile
                    .getInt("IdleSound_Chance",
                            Configuration.CATEGORY_GENERAL, 500, -1, Integer.MAX_VALUE,
                            "1/n chance to play idle sound. Set -1 to disable.");
        
        // The minimum of 10 keeps the rescheduling interval from going below 10 ticks. Forge
        // clamps a stored value that falls outside the range, so a 3 in the file is read as 10.
        BlockVillager.tickIdleSound =
                this.configFile
                    .getInt("IdleSound_Tick",
                            Configuration.CATEGORY_GENERAL, 10, 10, Integer.MAX_VALUE,
                            "Ticks to wait for take a chance to play idle sound.");
        
        // Crafting
        CommonProxy.recipeVillagerSlabsIsRecovery =
                this.configFile.getBoolean("RecipeVillagerSlabsIsRecovery",
                        Configuration.CATEGORY_GENERAL,
                        false,
                        "When crafting with two villager slabs. " + 
                        "If this value is true, it get villager block. " + 
                        "Otherwise, it get vacant villager block.");
           
        // Reading a key that is missing from the file adds it with its default and marks the file
        // changed, so the first sync writes a complete file. A file that reading did not change is
        // not rewritten.
        if (this.configFile.hasChanged()) {
            this.configFile.save();
        }
    } 
    
    /**
     * 設定カテゴリを取得します。
     * 
     * @param category カテゴリ名
     * @return カテゴリ
     */
    public ConfigCategory getCategory(String category) {
        
        // Returns Forge's category object for that name; for example,
        // Configuration.CATEGORY_GENERAL holds the three settings above.
        return this.configFile.getCategory(category);
    }

    /**
     * Configurationの文字列表現を返します。
     * 
     * @see net.minecraftforge.common.config.Configuration#toString() toString
     * @return  設定ファイルのString表現
     */
    @Override
    public String toString() {
        return this.configFile.toString();
    }
    
}
