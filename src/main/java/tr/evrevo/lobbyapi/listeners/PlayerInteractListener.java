/*
 * Blocks lobby players from using containers, workstations, doors, gates, farmland and similar
 * blocks, and from using item frames, armor stands and minecarts as entities, unless they hold the
 * matching lobbyapi.interact permission. onInteract runs one separate permission-and-material
 * check per kind of block against the same clicked block. Every check that matches cancels the
 * event and, when MessageSetting.PlayerInteract is true, sends the Messages.DisablePlayerInteract
 * text with & colour codes translated. onInteractEntity applies the same rule to right-clicked
 * entities, and onInteractAtEntity forwards armor-stand clicks into it. The only shared state is
 * the plugin instance given to the constructor, and it is used only to read the config.
 */
package tr.evrevo.lobbyapi.listeners;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

import tr.evrevo.lobbyapi.LobbyApi;

public class PlayerInteractListener implements Listener {
    /**
     * Plugin instance whose config supplies the message switch and text; both are read again on
     * every blocked interaction and are not cached here.
     */
    private LobbyApi pl;

    public PlayerInteractListener(LobbyApi lobbyapi) {
        this.pl = lobbyapi;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        // For clicks in the air the block is null, but every check below tests the action first
        // and && short-circuits, so getType is reached only when the action names a block.
        Action action = event.getAction();
        Player p = event.getPlayer();
        Block block = event.getClickedBlock();
        // The checks do not return after cancelling, so later ones still run, and nothing sets the
        // event back to uncancelled. Example: a player lacking lobbyapi.interact.Chest
        // right-clicks a chest; only the CHEST check matches that material, so the event is
        // cancelled and, with MessageSetting.PlayerInteract true, one message is sent.
        try {
            // The permission is tested first, so a player holding lobbyapi.interact.EnderChest
            // skips this whole block, whatever they clicked.
            if (!p.hasPermission("lobbyapi.interact.EnderChest")) {
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && block.getType().equals(Material.ENDER_CHEST)) {
                    event.setCancelled(true);
                    // The message switch only decides whether the player is told; the event is
                    // cancelled either way.
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        // & codes such as &c become Minecraft colour codes before sending; any
                        // exception raised while building or sending the message falls to the
                        // catch at the end, which leaves the event cancelled.
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));

                    }
                }
            }
            if (!p.hasPermission("lobbyapi.interact.Chest")) {
                // Only right clicks on a placed chest match here; left clicks pass through this
                // listener unchanged.
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && block.getType().equals(Material.CHEST)) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));

                    }
                }
            }
            if (!p.hasPermission("lobbyapi.interact.ItemFrame")) {
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && block.getType().equals(Material.ITEM_FRAME)) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));

                    }
                }
            }
            // BED_BLOCK is the material a placed bed reports, so this is what a clicked bed
            // matches.
            if (!p.hasPermission("lobbyapi.interact.Bed")) {
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && block.getType().equals(Material.BED_BLOCK)) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));

                    }
                }
            }
            if (!p.hasPermission("lobbyapi.interact.EnchantmentTable")) {
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && block.getType().equals(Material.ENCHANTMENT_TABLE)) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));

                    }
                }
            }
            if (!p.hasPermission("lobbyapi.interact.ItemFrame")) {
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && block.getType().equals(Material.ITEM_FRAME)) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));

                    }
                }
            }
            // ARMOR_STAND is tested here as a clicked block's material; a standing armor stand is
            // an entity and is handled in onInteractEntity under the same node.
            if (!p.hasPermission("lobbyapi.interact.ArmorStand")) {
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && block.getType().equals(Material.ARMOR_STAND)) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));

                    }
                }
            }
            // The crafting table's material is WORKBENCH, while its permission node is named
            // CraftingTable, so the node name and the material name differ.
            if (!p.hasPermission("lobbyapi.interact.CraftingTable")) {
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && block.getType().equals(Material.WORKBENCH)) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));

                    }
                }
            }
            // Trapped chests are a material separate from CHEST, so lobbyapi.interact.Chest does
            // not cover them; they need their own node.
            if (!p.hasPermission("lobbyapi.interact.TrappedChest")) {
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && block.getType().equals(Material.TRAPPED_CHEST)) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));

                    }
                }
            }
            if (!p.hasPermission("lobbyapi.interact.Furnace")) {
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && block.getType().equals(Material.FURNACE)) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));

                    }
                }
            }
            // A lit furnace reports BURNING_FURNACE instead of FURNACE, so a player holding only
            // lobbyapi.interact.Furnace is still blocked from a furnace while it burns.
            if (!p.hasPermission("lobbyapi.interact.BurningFurnace")) {
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && block.getType().equals(Material.BURNING_FURNACE)) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));
                    }
                }
            }
            if (!p.hasPermission("lobbyapi.interact.Anvil")) {
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && block.getType().equals(Material.ANVIL)) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));

                    }
                }
            }
            if (!p.hasPermission("lobbyapi.interact.Hopper")) {
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && block.getType().equals(Material.HOPPER)) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));

                    }
                }
            }
            if (!p.hasPermission("lobbyapi.interact.Dispenser")) {
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && block.getType().equals(Material.DISPENSER)) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));

                    }
                }
            }
            if (!p.hasPermission("lobbyapi.interact.Dropper")) {
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && block.getType().equals(Material.DROPPER)) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));

                    }
                }
            }
            if (!p.hasPermission("lobbyapi.interact.ArmorStand")) {
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && block.getType().equals(Material.ARMOR_STAND)) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));

                    }
                }
            }
            if (!p.hasPermission("lobbyapi.interact.BrewingStand")) {
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && block.getType().equals(Material.BREWING_STAND)) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));

                    }
                }
            }
            if (!p.hasPermission("lobbyapi.interact.Beacon")) {
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && block.getType().equals(Material.BEACON)) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));

                    }
                }
            }
            if (!p.hasPermission("lobbyapi.interact.Farmland")) {
                // PHYSICAL is the action for stepping on a block rather than clicking it;
                // cancelling it on SOIL keeps farmland from being trampled. When the message
                // switch is on, a message is sent for each such event.
                if (action.equals(Action.PHYSICAL) && block.getType().equals(Material.SOIL)) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));

                    }
                }
            }
            if (!p.hasPermission("lobbyapi.interact.DoorAndTrapBlocks")) {
                // Matches if the clicked block's type equals any of the listed door and trapdoor
                // materials; the single DoorAndTrapBlocks node covers wooden, iron and trap doors
                // together.
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && (block.getType().equals(Material.ACACIA_DOOR) || block.getType().equals(Material.ACACIA_DOOR_ITEM) || block.getType().equals(Material.BIRCH_DOOR) ||
                        block.getType().equals(Material.BIRCH_DOOR_ITEM) || block.getType().equals(Material.DARK_OAK_DOOR) || block.getType().equals(Material.DARK_OAK_DOOR_ITEM) ||
                        block.getType().equals(Material.IRON_DOOR) || block.getType().equals(Material.IRON_DOOR_BLOCK) || block.getType().equals(Material.IRON_TRAPDOOR) ||
                        block.getType().equals(Material.JUNGLE_DOOR) || block.getType().equals(Material.JUNGLE_DOOR_ITEM) || block.getType().equals(Material.SPRUCE_DOOR) ||
                        block.getType().equals(Material.SPRUCE_DOOR_ITEM) || block.getType().equals(Material.TRAP_DOOR) || block.getType().equals(Material.WOOD_DOOR) ||
                        block.getType().equals(Material.WOODEN_DOOR))) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));

                    }
                }
            }
            if (!p.hasPermission("lobbyapi.interact.Gate")) {
                // All six fence-gate materials share the Gate node, so a player can use either
                // every gate or none.
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && (block.getType().equals(Material.ACACIA_FENCE_GATE) || block.getType().equals(Material.BIRCH_FENCE_GATE) ||
                        block.getType().equals(Material.DARK_OAK_FENCE_GATE) || block.getType().equals(Material.FENCE_GATE) || block.getType().equals(Material.JUNGLE_FENCE_GATE) ||
                        block.getType().equals(Material.SPRUCE_FENCE_GATE))) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));

                    }
                }
            }
            if (!p.hasPermission("lobbyapi.interact.Minecarts")) {
                // These minecart materials are tested against the clicked block; a placed minecart
                // is an entity, and the same node governs it in onInteractEntity.
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && (block.getType().equals(Material.MINECART) || block.getType().equals(Material.COMMAND_MINECART)
                        || block.getType().equals(Material.STORAGE_MINECART) || block.getType().equals(Material.POWERED_MINECART)
                        || block.getType().equals(Material.HOPPER_MINECART) || block.getType().equals(Material.EXPLOSIVE_MINECART))) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));

                    }
                }
            }
            if (!p.hasPermission("lobbyapi.interact.DragonEgg")) {
                // Right-clicking a dragon egg normally makes it teleport; cancelling keeps it in
                // place.
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && block.getType().equals(Material.DRAGON_EGG)) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if (enabled) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));

                    }
                }
            }
        } catch (Exception ex) {
            // any failure while checking blocks the interaction
            event.setCancelled(true);
        }
    }

    /**
     * Item frames, armor stands and minecarts are entities, so a right click on one never reaches
     * onInteract as a clicked block; it comes here, under the same permissions.
     */
    @EventHandler
    public void onInteractEntity(PlayerInteractEntityEvent event) {
        Player p = event.getPlayer();
        Entity entity = event.getRightClicked();
        // An entity can be at most one of these three types, so at most one clause can hold, and
        // each type is judged only by its own node: an item frame is blocked without
        // lobbyapi.interact.ItemFrame even if the player holds the ArmorStand node. Any other
        // entity passes untouched.
        if ((entity instanceof ItemFrame && !p.hasPermission("lobbyapi.interact.ItemFrame"))
                || (entity instanceof ArmorStand && !p.hasPermission("lobbyapi.interact.ArmorStand"))
                || (entity instanceof Minecart && !p.hasPermission("lobbyapi.interact.Minecarts"))) {
            event.setCancelled(true);
            // Same switch and message as the block checks, so one config change governs both.
            // There is no try/catch here, so an exception from the message step propagates out of
            // the handler after the event has already been cancelled.
            boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
            if (enabled) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.DisablePlayerInteract")));
            }
        }
    }

    // A right click on an armor stand comes as this event, which Bukkit hands only to handlers of
    // its own type.
    @EventHandler
    public void onInteractAtEntity(PlayerInteractAtEntityEvent event) {
        if (event.getRightClicked() instanceof ArmorStand) {
            // The event is passed on unchanged; since PlayerInteractAtEntityEvent is a
            // PlayerInteractEntityEvent, the cancel set there applies to this same event.
            onInteractEntity(event);
        }
    }
}
