/*
 * Keeps a table of cluster nodes: slot 0 holds the node the client reached and the later slots
 * hold its peers. Callers look entries up by address, port or node code. KCXPAPI_OpenClutInfo or
 * KCXPAPI_ReadClutConfig builds the table. KCXPAPI_ModClutInfo fills it from a node's reply, first
 * replacing the table's content and on later calls merging peers in by address and port.
 * KCXPAPI_GetNextClutNode walks the slots with a cursor that only KCXPAPI_OpenClutInfo sets. The
 * table is saved to and loaded from the Cluster section of kcxpapi.ini.
 */
package com.fennovik.kcxp;

public class KCXP_Cluster {

    /**
     * Live node table shared by every method; null until KCXPAPI_OpenClutInfo or
     * KCXPAPI_ReadClutConfig creates it.
     */
    private KCXP_CLUT_INFO clusterinfo=null;
    /**
     * Next slot KCXPAPI_GetNextClutNode returns; -1 until KCXPAPI_OpenClutInfo sets it to 0, so
     * the walk must not start before that call.
     */
    private int currentindex = -1;
    int bakupKey =0 ;
    /**
     * Directory prefixed to kcxpapi.ini with a '/'; when null the bare file name is passed to
     * IniFile.
     */
    String configfile = null;
    
    
    
    
    public int getBakupKey() {
        return bakupKey;
    }
    public void setBakupKey(int bakupKey) {
        this.bakupKey = bakupKey;
    }
    public String getConfigfile() {
        return configfile;
    }
    public void setConfigfile(String configfile) {
        this.configfile = configfile;
    }
    
    
    
    /**
     * @return the clusterinfo
     */
    public KCXP_CLUT_INFO getClusterinfo() {
        return clusterinfo;
    }
    /**
     * @param clusterinfo the clusterinfo to set
     */
    public void setClusterinfo(KCXP_CLUT_INFO clusterinfo) {
        this.clusterinfo = clusterinfo;
    }

    /**
     * Creates the table if needed and sets the address, port and protocol of slot 0. Any node
     * code, cluster ID and key already in slot 0 are kept, and the other slots are not touched.
     * Rewinds the walk cursor to slot 0 and always returns 0.
     */
    public int KCXPAPI_OpenClutInfo(String addr,String port,int protocol )
    {  
        if(clusterinfo == null)
        {
            clusterinfo = new KCXP_CLUT_INFO();
        }
        
        if(clusterinfo.kNA[0] == null)
        {
            clusterinfo.kNA[0] = new KCXP_NA();
        }
        
        clusterinfo.kNA[0].strAddr = addr;
        clusterinfo.kNA[0].strPort = port;
        clusterinfo.kNA[0].protocol = protocol; 
        currentindex =  0;
        return 0;
    }
    
    
    public int KCXPAPI_ModClutInfo(int trytimes,String addr,String port,int protocol,String buf,int datalen,int iBakup)
    {
        String temp = "";
        // 新发来的节点信息.
        String ClusterBuf = "";
        // On the first call this is the live table, so the node's view replaces it; later calls
        // parse into a table of their own, which is then merged into the live one.
        KCXP_CLUT_INFO info = trytimes == 0 ? clusterinfo : new KCXP_CLUT_INFO();
        int i = 0;
        int j = 0;
        //声明一个字符串数组
        String bufinfos[] = null;

        
        
        bufinfos = buf.split(";");
        if(bufinfos.length >= 1)
        {
           ClusterBuf = bufinfos[0];   
           String clusterinfos[] = ClusterBuf.split("\\|");
           // With fewer than four fields nothing is written to slot 0 of info, and a non-numeric
           // key throws NumberFormatException.
           if( clusterinfos.length >= 4 )
           {
               KCXP_NA node = new KCXP_NA();
               node.strNodeCode = clusterinfos[0];
               node.strClutID = clusterinfos[1];
               node.key = Integer.valueOf(clusterinfos[2]);
               node.strAddr = addr;
               node.strPort = port;
               node.protocol = protocol;
               info.loadNodeCode = clusterinfos[3];
               info.kNA[0] = node;
           }
           
           
           // Peers go to slots 1, 2, … of info, and j ends as the number stored; a field with
           // fewer than three comma parts uses no slot. Peers get no key, so theirs stays 0.
           for( i=4,j=0;i<clusterinfos.length;i++)
           {
               temp = clusterinfos[i]; 
               
               String datas[] = temp.split(",");

               if(datas.length >= 3 )
               {
                   j++;
                   KCXP_NA node = new KCXP_NA();
                   info.kNA[j] = node;
                   info.kNA[j].strNodeCode = datas[0];
                   info.kNA[j].strClutID = datas[1];
                   
                   String netinfo = datas[2];
                   String netinfos[] = netinfo.split(":");
                   // With fewer than three ':' parts the peer keeps a null address, and the merge
                   // passes over it.
                   if(netinfos.length >= 3)
                   {
                       info.kNA[j].strAddr = netinfos[0];
                       info.kNA[j].strPort = netinfos[1];
                       info.kNA[j].protocol = Integer.valueOf(netinfos[2]).intValue();
                   }
                   
               }
           }
           
           /*
            *  首交过程中的  第一次和第二次处理是不同的。 
            */
          if(trytimes == 0)
          {
              // On the first call the parse above already wrote slot 0 and the peers straight into
              // the live table.
              clusterinfo.kNA[0].strNodeCode = info.kNA[0].strNodeCode;
              //需要持久化
              if(iBakup != 0 )
              {
                  KCXPAPI_WriteClutConfig();
              }
          }
          else
          {
              // Later calls take only the load node code and the parsed entries from the reply;
              // slot 0 of the live table is left as it was.
              clusterinfo.loadNodeCode = info.loadNodeCode;
              info.kNA[0].strAddr = addr;
              info.kNA[0].strPort = port;
              info.kNA[0].protocol = protocol;          
              int iFlag = 0;
              int z = 0;
              // i runs from 0 while it differs from j, so the replying node (entry 0) and peers 1
              // to j-1 are merged; with no peers j is 0 and nothing is merged.
              for(i=0;i != j&&i<KCXPC.KCXP_API_MAX_CLUT_SLOT;i++)
              {
                  iFlag = 0;
                  if(info.kNA[i].strAddr == null)
                      continue;
                  
                  // A match only refreshes the key. The scan stops at the first empty slot or slot
                  // with a null address, and that slot takes the entry when nothing matched before it.
                  for(z = 1;z < KCXPC.KCXP_API_MAX_CLUT_SLOT;z++)
                  {
                      if( clusterinfo.kNA[z] == null || clusterinfo.kNA[z].strAddr == null)
                      {                        
                          iFlag = 0;
                          break;
                      }
                      
                      if(info.kNA[i].strAddr.compareTo(clusterinfo.kNA[z].strAddr) == 0 && 
                          info.kNA[i].strPort.compareTo(clusterinfo.kNA[z].strPort) == 0 )
                      {
                          //更新身份
                          clusterinfo.kNA[z].key = info.kNA[i].key;
                          iFlag = 1;
                          break;
                      }
                  }
                  if(iFlag == 0)
                  {
                      clusterinfo.kNA[z] = info.kNA[i];
                  }
              }
          }
          
          return 0;
       }
       return -1;
    }
    
    
    /**
     * Searches slots 1-15 only, leaving slot 0 out. Returns -1 when no slot has the same address
     * and port; an empty slot or one with no address matches nothing.
     */
    public int KCXPAPI_GetKeyFromClut(String ipaddr,String port )
    {
        //这里需要优化   ，假如节点下面集群很大的话 。
        int i = 1;
        for(i=1;i<KCXPC.KCXP_API_MAX_CLUT_SLOT;i++)
        {
            if(clusterinfo.kNA[i] != null && clusterinfo.kNA[i].strAddr != null &&
                    clusterinfo.kNA[i].strAddr.compareTo(ipaddr) == 0 &&
                    clusterinfo.kNA[i].strPort.compareTo(port) == 0 )
                return clusterinfo.kNA[i].key;
        }

        return -1;
    }
    
    /**
     * Scans from slot 0 and returns the first node whose node code equals loadNodeCode. The first
     * empty slot ends the search with null.
     */
    public KCXP_NA KCXPAPI_GetNAFromClut(String loadNodeCode )
    {
        //这里需要优化 ，假如节点下面集群很大的话 。        
        for(int i=0;i<KCXPC.KCXP_API_MAX_CLUT_SLOT;i++)
        {
            if(clusterinfo.kNA[i] == null)
                return null;
            
            if(clusterinfo.kNA[i].strNodeCode.compareTo(loadNodeCode) == 0)
                return clusterinfo.kNA[i];
        }
        
        return null;
    }
    
    
    /**
     * Includes slot 0, and the first address match wins. Returns null when no slot matches; an
     * empty slot or one with no address matches nothing.
     */
    public String KCXPAPI_GetNodeCodeFromClut(String addr)
    {
        for(int i=0;i<KCXPC.KCXP_API_MAX_CLUT_SLOT;i++)
        {
            if(clusterinfo.kNA[i] != null && clusterinfo.kNA[i].strAddr != null &&
                    clusterinfo.kNA[i].strAddr.compareTo(addr)==0)
                return clusterinfo.kNA[i].strNodeCode;
        }
        
        return null;
    }

    
    // 获取下一个连接信息
    public KCXP_NA KCXPAPI_GetNextClutNode( )
    {
        // Returns the node at the cursor and advances it, or returns null at the slot limit or at
        // an empty slot. At an empty slot the cursor stays where it is, so later calls keep
        // returning null until KCXPAPI_OpenClutInfo resets it.
        if(currentindex == KCXPC.KCXP_API_MAX_CLUT_SLOT )
            {
                return null;
            }
            
            if(clusterinfo.kNA[currentindex] == null)
                {
                    return null;
                }
                
                
                return clusterinfo.kNA[currentindex++];
    }
    
    

    /**
     * Returns 1 only when slot 0 matches the address and port and has a cluster ID other than
     * "00000". Returns 0 otherwise, including when there is no table or slot 0 is empty.
     */
    public int KCXPAPI_IsCluster(String ipaddr,String port)
    {
        KCXP_CLUT_INFO pInfo = this.clusterinfo;

        if( pInfo != null && pInfo.kNA[0] != null && pInfo.kNA[0].strAddr.compareTo(ipaddr) == 0 && pInfo.kNA[0].strPort.compareTo(port) == 0 && pInfo.kNA[0].strClutID != null && pInfo.kNA[0].strClutID.compareTo("00000") != 0)
        {
            return 1;
        }
        else
        {
            return 0;
        }
        
    }
    
    
    /**
     * Replaces the table with entries read from keys Cluster0 to Cluster(max-1). Valid entries are
     * packed by j, so if Cluster0 is empty and Cluster1 is valid, Cluster1 lands in slot 0. Keys
     * stay 0, the cursor is not reset, and the method always returns 0.
     */
    public int KCXPAPI_ReadClutConfig()
    {
        String inipath = "kcxpapi.ini";
        
        if(this.configfile != null)
        {
            inipath = this.configfile+"/"+inipath;
        }
        
        IniFile  inifile = new IniFile(inipath);
        
        clusterinfo = new KCXP_CLUT_INFO();
        
        String section = "Cluster";
        String item = "";
        String value = "";
        int i = 0;
        int j = 0;
        for(  i=0,j=0;i<KCXPC.KCXP_API_MAX_CLUT_SLOT;i++)
        {
            item = String.format("Cluster%d", i);
            value = "";
            
                try {
                    value = inifile.ReadConfig(section, item, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    // A read failure is printed and that key is skipped without advancing j.
                    continue;
                }
           
                String cluster_nodeinfos[] = null;
                
                if( value != null && ! value.isEmpty() )
                {
                    cluster_nodeinfos = value.split(",");
                
                    // 需要判断一下是否 下面 数据有 空 数据。 ，加入结构体时会出现问题
                    if(cluster_nodeinfos != null && cluster_nodeinfos.length >= 5 )
                    {
                        KCXP_NA stNA = new KCXP_NA();
                        stNA.strAddr = cluster_nodeinfos[0];
                        stNA.strPort = cluster_nodeinfos[1];
                        // A non-numeric protocol throws NumberFormatException out of the method,
                        // because this line is outside the try, and the new table stays partly
                        // filled.
                        stNA.protocol = Integer.valueOf(cluster_nodeinfos[2]);
                        stNA.strNodeCode = cluster_nodeinfos[3];
                        stNA.strClutID = cluster_nodeinfos[4];
                        
                        clusterinfo.kNA[j++] = stNA;
                    }
                }
            
        }
        return 0;
    }
    
    /**
     * Writes each slot that has an address as "addr,port,protocol,nodeCode,clutID" under ClusterN,
     * the format ReadClutConfig parses, up to the first empty slot, and empties the ClusterN keys
     * from there on. Failures are printed and skipped, and the method always
     * returns 0.
     */
    int KCXPAPI_WriteClutConfig( )
    {
        String inipath = "kcxpapi.ini";
        if(this.configfile != null)
        {
            inipath = this.configfile + "/"+inipath;
        }
        
        IniFile inifile = new IniFile(inipath);
        String section = "Cluster";
        String strItem;
        String strValue;
        
        int i=0;
        // Stops at the first empty slot; a slot with a null address inside that run writes no
        // ClusterN key.
        for (i=0;i<KCXPC.KCXP_API_MAX_CLUT_SLOT && clusterinfo.kNA[i] != null;i++)
               {
                   if(clusterinfo.kNA[i].strAddr != null )
                   {
                       strItem=String.format("Cluster%d", i);
                       strValue=String.format("%s,%s,%d,%s,%s",
                        clusterinfo.kNA[i].strAddr,clusterinfo.kNA[i].strPort,
                        clusterinfo.kNA[i].protocol,clusterinfo.kNA[i].strNodeCode,clusterinfo.kNA[i].strClutID);
                       
                       try {
                        inifile.WriteConfig(section,strItem,strValue,"");
                    } catch (Exception e) {
                       e.printStackTrace();
                    }
                   }
               }
        
        // Continues from where the first loop stopped and writes an empty value to each remaining
        // key.
        for (;i<KCXPC.KCXP_API_MAX_CLUT_SLOT;i++)
        {
            strItem=String.format("Cluster%d", i);
            try {
                inifile.WriteConfig(section,strItem,"","");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        return 0;
    }
    
}
